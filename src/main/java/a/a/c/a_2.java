package a.a.c;

/**
 * c: the SDK version; d: the user token sent with each request.
 */
public class a_2 {
    public static String c = "1.0";
    public static String d = "";
}
