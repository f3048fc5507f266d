/*
 * Placeholder, not a decoder. The config bundle that Config.init reads is the maker's own
 * configuration, hidden from readers by encryption; this project decodes none of it and ships no
 * working decoder and no plain replacement. decode therefore always throws an IOException, so a
 * bundle put in by hand ends in Config's read-failure path (log, then the process ends), just as a
 * missing bundle does.
 */
package com.belnovel.neta.oppkssq.utils;

import java.io.IOException;

public class AESUtil {
    public static byte[] decode(byte[] data, String key) throws IOException {
        throw new IOException("decoding the config bundle is not part of this project");
    }
}
