/*
 * Exposes the singleton-scoped MarathonRepository so code that Hilt does not inject, such as
 * onNewToken, can fetch it.
 */
package com.dalvitor.pythiangames.service

import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun marathonRepository(): MarathonRepository
}
