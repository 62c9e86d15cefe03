/*
 * Holds shared static instances NO_OP and INSTANCE; wildcard types let each object serve any type
 * argument.
 */
package functional;

public class Singletons
        <R> implements 
Operation<R>
{

    public static final Function<?> NO_OP = new NoOpFunction<>();
    public static final Singletons<?> INSTANCE = new Singletons<>();

    public static class NoOpFunction
            <R> implements Function<R> {
    }

}
