/*
 * Supplies three app-wide coroutine scopes, one each on the Main, Default and IO dispatchers. Each
 * is told apart by its @Named qualifier, so an injection site must ask for the matching name.
 */
package com.cymero.music.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopeProvider {

    @Singleton
    @Provides
    @Named("MainScope")
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling its siblings. Nothing
        // here cancels the scope, so it lives as long as the singleton component.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    @Singleton
    @Provides
    @Named("DefaultScope")
    fun provideCoroutineScopeDefault(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    @Singleton
    @Provides
    @Named("IOScope")
    fun provideCoroutineScopeIO(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }


}
