/*
 * On the client only, binds the enchant combiner menu type to the screen that draws it when the
 * mod bus fires the screen registration event.
 */
package com.dorlarel.teo.init;

import com.dorlarel.teo.client.gui.EnchantCombinerScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TeoModScreens {
    @SubscribeEvent
    public static void clientLoad(RegisterMenuScreensEvent event) {
        event.register(TeoModMenus.ENCHANT_COMBINER.get(), EnchantCombinerScreen::new);
    }
}
