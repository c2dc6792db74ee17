/*
 * Wires the marathon data layer into Hilt's application-wide graph. Two API interfaces are built
 * from separately qualified Retrofit instances, and the repository receives both along with DAOs
 * taken from one shared Room database. Singleton bindings give one instance per app process;
 * unscoped ones are rebuilt on each injection.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.WorkManager

import com.dalvitor.pythiangames.core.network.ApiInterface
import com.dalvitor.pythiangames.core.network.DevClient
import com.dalvitor.pythiangames.core.network.ProdClient
import com.dalvitor.pythiangames.data.impl.LocalUserDataSourceImpl
import com.dalvitor.pythiangames.data.impl.MarathonRepositoryImpl
import com.dalvitor.pythiangames.data.impl.UserDataSerializerImpl
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.data.imterfaces.UserDataSerializer
import com.dalvitor.pythiangames.database.FcmTokenDao
import com.dalvitor.pythiangames.database.MarathonDatabase
import com.dalvitor.pythiangames.database.MarathonProgressDao
import com.dalvitor.pythiangames.database.Migration_1_2

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class MarathonRepoModule {
    @Provides
    @Singleton
    @Dev
    fun provideApiInterfaceDev(@DevClient retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    @Provides
    @Singleton
    @Prod
    fun provideApiInterfaceProd(@ProdClient retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    /**
     * This binding is unscoped, but the database it reads from is a singleton, so each DAO comes
     * from that one database.
     */
    @Provides
    fun provideMarathonProgressDao (database : MarathonDatabase) : MarathonProgressDao{
        return database.marathonProgressDao()
    }

    @Provides
    fun provideFcmTokenDao(db : MarathonDatabase): FcmTokenDao {
        return db.fcmTokenDao()
    }

    /**
     * Opens "marathon_db" once per process and registers Migration_1_2 so Room can upgrade an
     * older on-device schema through it.
     */
    @Singleton
    @Provides
    fun provideMarathonDatabase(@ApplicationContext context: Context): MarathonDatabase {
        return Room.databaseBuilder(
            context,
            MarathonDatabase::class.java,
            "marathon_db"
        ).addMigrations(
            Migration_1_2
        )
            .build()
    }

    @Provides
    fun provideUserDataSerializer(): UserDataSerializer {
        return UserDataSerializerImpl()
    }

    @Provides
    fun provideWorkManager (@ApplicationContext context : Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * Because this is a singleton, one MarathonRepositoryImpl holding both APIs and both DAOs is
     * shared by all consumers.
     */
    @Provides
    @Singleton
    fun provideMarathonRepository(
        @ApplicationContext context : Context,
        @Prod apiInterfaceProd: ApiInterface,
        @Dev apiInterfaceDev : ApiInterface,
        marathonProgressDao: MarathonProgressDao,
        fcmTokenDao : FcmTokenDao
    ): MarathonRepository{
        return MarathonRepositoryImpl(context, apiInterfaceProd,
            apiInterfaceDev,marathonProgressDao,fcmTokenDao)
    }

    /**
     * Re-exposes the application context without a qualifier, so unqualified Context requests
     * receive it.
     */
    @Provides
    @Singleton
    fun provideApplicationContext(@ApplicationContext context: Context): Context {
        return context
    }

    /**
     * Each injection creates a new LocalUserDataSourceImpl with a fresh serializer from
     * provideUserDataSerializer.
     */
    @Provides
    fun provideLocalUserDataSource(
        @ApplicationContext context: Context,
        serializer: UserDataSerializer
    ): LocalUserDataSource {
        return LocalUserDataSourceImpl(context, serializer)
    }
}
