// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.BiConsumer
// (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
