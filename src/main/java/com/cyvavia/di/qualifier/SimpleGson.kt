package com.cyvavia.di.qualifier

import javax.inject.Qualifier

/**
 * Dagger marker separating one binding from others of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SimpleGson
