package annotation;

import java.lang.annotation.Documented;

/**
 * Marks the response model and the Retrofit service interfaces; it carries no behaviour.
 */
@Documented
public @interface ApiService {
}
