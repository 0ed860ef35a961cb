// Stand-in for the ShareSDK one-key share module's OnekeyShareTheme (the share menu's look).
package com.lanviza.ForU.core.share;

public enum OnekeyShareTheme {
    CLASSIC
}
