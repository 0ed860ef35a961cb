package com.lanviza.ForU;

public final class R {
}
