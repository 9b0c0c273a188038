/*
 * Declares the read-only view of an annotated declaration: its name, source, flags, annotations
 * and per-index parameter data, with static fallbacks for the hidden flag and annotations.
 */
package app.descriptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface Annotated {
    BaseFragment getSource();

    boolean isHidden();

    List getAnnotations();

    int indexOfName(String name);

    int getParameterCount();

    boolean isInline();

    String getParameterName(int index);

    List getAnnotationsAt(int index);

    Annotated getElementAt(int index);

    String getName();

    boolean isNullableAt(int index);

    /**
     * Each helper ignores its argument and returns a fixed default: false or an empty list.
     */
    abstract class DeclarationDefaults {
        public static boolean isDefaultHidden(Annotated annotated) {
            return false;
        }

        public static List getDefaultAnnotations(Annotated annotated) {
            return CollectionsKt.emptyList();
        }

        public static boolean isDefaultSuspend(Annotated annotated) {
            return false;
        }
    }
}
