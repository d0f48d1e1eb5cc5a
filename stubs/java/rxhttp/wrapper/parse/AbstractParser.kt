// Stand-in for RxHttp's AbstractParser: RxHttp is not served by any registry here.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A parser that knows the type it produces. */
abstract class AbstractParser<T> : Parser<T> {

    /** The type to produce. */
    @JvmField
    protected var mType: Type

    /**
     * Takes the type from the type argument the subclass gives its superclass, as in
     * `object : ResponseParser<User>() {}` or `class UserParser : ResponseParser<User>()`.
     */
    protected constructor() {
        val superclass = javaClass.genericSuperclass
        val type = (superclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        check(type != null && type !is java.lang.reflect.TypeVariable<*>) {
            "${javaClass.name} must give its superclass a concrete type argument"
        }
        mType = type
    }

    protected constructor(type: Type) {
        mType = type
    }
}
