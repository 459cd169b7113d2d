/*
 * Holds the SDK version and user token as mutable statics shared by every reader.
 */
package a.a.c;

/**
 * The SDK version and the user token sent with each request.
 */
public class SdkInfo {
    public static String sdkVersion = "1.0";
    public static String token = "";
}
