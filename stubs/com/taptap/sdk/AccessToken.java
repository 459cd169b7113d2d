// Stand-in for the TapTap SDK's access token: an empty type.
package com.taptap.sdk;

public class AccessToken {
}
