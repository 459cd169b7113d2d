// Stand-in for the TopOn ad SDK's network download-confirmation info.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
