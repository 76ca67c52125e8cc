/*
 * Prints the fixed version string "8.3.6" to standard output when run.
 */
package air.cn.kx.yttx.A360;

public class GetVersionCode {
	public static void main(String[] args) {
    	System.out.println("8.3.6");
    }
}
