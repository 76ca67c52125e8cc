// Stand-in for the 360 social server (a game's server, not rebuilt here): a JDK HttpServer on
// 127.0.0.1 that ranks the scores it was started with.
package com.qihoo.gamecenter.sdk.social;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers /11/rank/getapp and /11/rank/get with {"errno":0,"data":{"total":n,"rank":[...]}}:
 * the entries ordered by orderby (asc or desc), count of them from start (all when count is
 * empty). A start or count that isn't a number gets errno 1. Each request is kept in requests.
 */
public class SocialServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> scores;
    private final HttpServer server;

    public SocialServer(Map<String, Integer> scores) throws IOException {
        this.scores = scores;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/11/rank/getapp", this::answer);
        server.createContext("/11/rank/get", this::answer);
        server.start();
    }

    /** What the relation.server setting takes to point requests here. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().toString();
        requests.add(uri);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        String reply;
        try {
            List<Map.Entry<String, Integer>> ranking = new ArrayList<>(scores.entrySet());
            Comparator<Map.Entry<String, Integer>> byScore = Map.Entry.comparingByValue();
            ranking.sort("asc".equals(query.get("orderby")) ? byScore : byScore.reversed());
            int start = number(query.get("start"), 0);
            int end = Math.min(ranking.size(), start + number(query.get("count"), ranking.size()));
            JSONArray rank = new JSONArray();
            for (int i = start; i < end; i++) {
                rank.put(new JSONObject().put("qid", ranking.get(i).getKey())
                        .put("score", ranking.get(i).getValue()).put("rank", i + 1));
            }
            reply = new JSONObject().put("errno", 0).put("errmsg", "")
                    .put("data", new JSONObject().put("total", ranking.size()).put("rank", rank)).toString();
        } catch (Exception e) {
            reply = "{\"errno\":1,\"errmsg\":\"params error\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int number(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
