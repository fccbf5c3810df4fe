/*
 * Qualifier annotation; binary retention keeps it in class files.
 */
package com.cyvavia.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ConverterGson
