// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

import net.minecraft.locale.*;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(UnaryOperator<Style> styler) {
        style = styler.apply(style);
        return this;
    }

    @Override
    public String getString() {
        if (key == null)
            return text;
        String pattern = Language.getInstance().getOrDefault(key);
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        try {
            // Uses String.format, so any Java conversion works; Minecraft accepts only %s and
            // %n$s.
            return String.format(pattern, resolved);
        } catch (IllegalFormatException e) { return pattern; }
    }

    @Override
    public String toString() { return getString(); }
}
