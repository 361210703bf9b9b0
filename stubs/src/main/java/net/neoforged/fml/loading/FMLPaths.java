// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("config"); }
    public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath(); }
}
