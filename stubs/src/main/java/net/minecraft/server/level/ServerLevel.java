// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(RegistryAccess registryAccess) { super(false, registryAccess); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
}
