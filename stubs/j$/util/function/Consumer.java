// Stand-in for outside code no registry serves: the desugared JDK type j$.util.function.Consumer
// (the desugaring library jars hold java.* names only).
package j$.util.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
