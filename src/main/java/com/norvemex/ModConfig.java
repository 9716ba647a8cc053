/*
 * Keeps the mod's tunable amounts and flags and stores them as pretty-printed JSON through Gson.
 * load writes a fresh instance when the file is absent and otherwise deserializes it. Gson builds
 * the object with the no-arg constructor before filling fields, so absent keys keep their
 * initializers.
 */
package com.norvemex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The mod's settings. A field left out of the file keeps its default; a missing file is written with the defaults.
 */
public class ModConfig {
    // Amounts per enchantment level.
    public float wardingenchant = 1;
    public float battlerouseenchant = 0.25f;
    public float suppressingEnchant = 0.25f;
    public float evasionEnchant = 0.25f;
    public float aureateRecoupEnchant = 0.5f;
    public float aureateWardingEnchant = 2;
    public float enduringEnchant = 1;
    public float fortifiedEnchant = 1;
    public float dissolutionEnchant = 1;
    /**
     * Per the test, ethereal warding is etherealWardingFlat × (1 + this): 4 × 1.5 = 6 with the
     * defaults.
     */
    public float etherealWardingMultiplier = 0.5f;
    public float etherealWardingFlat = 4;
    public float etherealHealthPenalty = -0.25f;
    // Compatibility rules of ExtraRPGEnchantment.
    public boolean exclusiveProtection = true;
    public boolean exclusiveEachOther = true;

    public static ModConfig load(Path file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.notExists(file)) {
                ModConfig defaults = new ModConfig();
                // toAbsolutePath gives a bare name such as n.json a parent, since its relative
                // parent is null.
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, gson.toJson(defaults));
                return defaults;
            }
            return gson.fromJson(Files.readString(file), ModConfig.class);
        } catch (IOException e) {
            // Read and write failures become unchecked, so onInitialize needs no throws clause;
            // malformed JSON escapes as Gson's own unchecked exception instead.
            throw new UncheckedIOException(e);
        }
    }
}
