/*
 * Defines the Dagger component tree: one singleton root component and seven subcomponents, each
 * tied to a lifetime by its scope annotation. Parent-child links come from the small builder
 * modules. Each module's subcomponents attribute lets the component that installs it create the
 * child, and its @Binds exposes the child's Builder under a Hilt builder interface type. The chain
 * runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and
 * ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC, so a child can
 * only be built from a live parent instance. Injection methods come from the injector interfaces
 * each component implements.
 */
package com.cymero.music;

import com.cymero.music.di.CoroutineScopeProvider;
import com.cymero.music.di.CountdownTimerModule;
import com.cymero.music.di.DatabaseModule;
import com.cymero.music.di.ExoPlayerProvider;
import com.cymero.music.di.MediaControllerFutureProvider;
import com.cymero.music.di.MediaSessionCallbackProvider;
import com.cymero.music.di.MediaSessionProvider;
import com.cymero.music.di.PlayerServiceModule;
import com.cymero.music.di.SharedPrefModule;
import com.cymero.music.ui.activities.premium.PremiumActivity_GeneratedInjector;
import com.cymero.music.ui.activity.AddSongsToPlaylistActivity_GeneratedInjector;
import com.cymero.music.ui.activity.EditTagActivity_GeneratedInjector;
import com.cymero.music.ui.activity.EqualizerActivity_GeneratedInjector;
import com.cymero.music.ui.activity.MainActivity_GeneratedInjector;
import com.cymero.music.ui.exo_player.PlayerService_GeneratedInjector;
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetAddTo_GeneratedInjector;
import com.cymero.music.ui.fragments.bottom_sheet.BottomSheetMoreMenu_GeneratedInjector;
import com.cymero.music.ui.fragments.bottom_sheet.SleepTimerBottomSheetFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.bottom_sheet.SortBottomSheetFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.folder.FolderFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.folder_detail.DetailFolderFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.LibraryFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.albums.AlbumArtistDetailFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.albums.AlbumsFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.artists.ArtistsFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.genres.GenresFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.library.songs.SongsFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.player.PlayScreenFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.playlist.AddPlaylistDetailFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.playlist.PlayListDetailFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.playlist.PlaylistFragment_GeneratedInjector;
import com.cymero.music.ui.fragments.queue.modal.QueueMusicBottomSheet_GeneratedInjector;
import com.cymero.music.ui.fragments.search.SearchMusicFragment_GeneratedInjector;
import com.cymero.music.ui.sharedcomponent.RoomViewModel_HiltModules;
import com.cymero.music.ui.sharedcomponent.SongsSharedViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested component and module declarations below.
 */
public final class MusicApplication_HiltComponents {
  /**
   * The private constructor blocks instantiation, since every member is a nested static type.
   */
  private MusicApplication_HiltComponents() {
  }

  /**
   * Any component that installs this module becomes ServiceC's parent; only SingletonC lists it,
   * so a service component is always built from the singleton root.
   */
  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MusicApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Listed only by SingletonC, which makes ActivityRetainedC its child, so every ActivityC and
   * ViewModelC below descends through an ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Same aliasing as for the service builder, here for the activity-retained builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MusicApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(MusicApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so view-model bindings cannot reach activity-scoped or fragment-scoped ones.
   */
  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(MusicApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so views built through ViewC hang directly off an activity, with no
   * fragment in between.
   */
  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(MusicApplication_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder to FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(MusicApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, giving views inside a fragment a component one level below that
   * fragment's.
   */
  @dagger.Module(
      subcomponents = MusicApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MusicApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this Builder; the parent reaches it through the binding in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          MusicApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements BottomSheetAddTo_GeneratedInjector, BottomSheetMoreMenu_GeneratedInjector, SleepTimerBottomSheetFragment_GeneratedInjector, SortBottomSheetFragment_GeneratedInjector, FolderFragment_GeneratedInjector, DetailFolderFragment_GeneratedInjector, LibraryFragment_GeneratedInjector, AlbumArtistDetailFragment_GeneratedInjector, AlbumsFragment_GeneratedInjector, ArtistsFragment_GeneratedInjector, GenresFragment_GeneratedInjector, SongsFragment_GeneratedInjector, PlayScreenFragment_GeneratedInjector, AddPlaylistDetailFragment_GeneratedInjector, PlayListDetailFragment_GeneratedInjector, PlaylistFragment_GeneratedInjector, QueueMusicBottomSheet_GeneratedInjector, SearchMusicFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Builder obtained through the binding in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder obtained through the binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          SongsSharedViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder obtained through the binding in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installing the FragmentC and ViewC builder modules is what makes those two its children. The
   * five activity injector interfaces supply the injection methods, and the entry-point interfaces
   * become further methods Dagger implements for Hilt's managers to call on an activity component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MusicApplication_HiltComponents.FragmentCBuilderModule.class,
          MusicApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements PremiumActivity_GeneratedInjector, AddSongsToPlaylistActivity_GeneratedInjector, EditTagActivity_GeneratedInjector, EqualizerActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Builder obtained through the binding in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MusicApplication_HiltComponents.ActivityCBuilderModule.class,
          MusicApplication_HiltComponents.ViewModelCBuilderModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          SongsSharedViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Builder obtained through the binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements PlayerService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Builder obtained through the binding in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CoroutineScopeProvider.class,
          CountdownTimerModule.class,
          DatabaseModule.class,
          ExoPlayerProvider.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MediaControllerFutureProvider.class,
          MediaSessionCallbackProvider.class,
          MediaSessionProvider.class,
          MusicApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MusicApplication_HiltComponents.ServiceCBuilderModule.class,
          PlayerServiceModule.class,
          SharedPrefModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MusicApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
