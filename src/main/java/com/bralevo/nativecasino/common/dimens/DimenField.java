/*
 * Marks a public field for loading by name from dimension XML; runtime retention lets reflection
 * see it.
 */
package com.bralevo.nativecasino.common.dimens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface DimenField {
}
