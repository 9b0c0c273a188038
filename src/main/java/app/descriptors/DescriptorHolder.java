/*
 * Keeps one shared anonymous a_3 instance, built once in the static initializer; getInstance
 * returns that same object on every call.
 */
package app.descriptors;

public abstract class DescriptorHolder {
    private static final kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3 instance;

    static  {
        instance = new kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3() {};
    }

    public static final kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3 getInstance() {
        return DescriptorHolder.instance;
    }
}
