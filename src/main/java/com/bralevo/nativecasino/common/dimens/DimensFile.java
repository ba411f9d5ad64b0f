/*
 * Names the XML file a class loads its dimensions from; it is retained at runtime so the loader
 * can read path().
 */
package com.bralevo.nativecasino.common.dimens;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@interface DimensFile {
    String path() default "";
}
