/*
 * Holds the components of a text context menu, with a shared empty instance; toString prints each
 * component on its own indented line inside brackets.
 */
package ui.text

import util.fastJoinToString

public class TextContextMenuData(
    /**
     * The components that make up the data.
     */
    public val components: List<TextContextMenuComponent>
) {
    public companion object {
        public val empty: TextContextMenuData = TextContextMenuData(emptyList())
    }

    override fun toString(): String {
        return "TextContextMenuData(components=" + components.fastJoinToString(
            separator = "\n\t",
            prefix = "[\n\t",
            postfix = "\n]",
        ) + ")"
    }
}
