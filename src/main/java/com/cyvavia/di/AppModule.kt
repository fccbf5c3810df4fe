/*
 * Supplies app-wide singletons to Dagger: a Gson instance, the preference helper, the toast helper
 * and the application context. Each is built once from the application context, so no binding here
 * holds an activity.
 */
package com.cyvavia.di

import android.content.Context
import com.google.gson.Gson
import com.cyvavia.data.sharedpreference.AppPreferenceHelper
import com.cyvavia.utils.ToastMessage
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AppModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // A plain default Gson with no adapters or qualifier, shared by every unqualified
        // injection.
        return Gson()
    }

    @Provides
    @Singleton
    fun provideAppPreferenceHelper(@ApplicationContext context: Context) =
        AppPreferenceHelper(context)

    @Singleton
    @Provides
    fun provideCustomToast(@ApplicationContext context: Context): ToastMessage =
        ToastMessage(context)

    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context) = context

}
