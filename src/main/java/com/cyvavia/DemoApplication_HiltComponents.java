/*
 * Defines the Dagger component tree. Each nested @Module declares one subcomponent and binds its
 * Builder to the matching Hilt builder interface, and the parent whose modules list that builder
 * module owns that child. The chain runs SingletonC, ActivityRetainedC, ActivityC, FragmentC,
 * ViewWithFragmentC, with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC
 * under SingletonC. Parents expose child builders through the entry-point interfaces they
 * implement.
 */
package com.cyvavia;

import com.cyvavia.di.AppModule;
import com.cyvavia.di.DatabaseModule;
import com.cyvavia.di.NetworkModule;
import com.cyvavia.linphone.FirebaseMessaging_GeneratedInjector;
import com.cyvavia.ui.activity.AppInstructionsActivity_GeneratedInjector;
import com.cyvavia.ui.activity.CallActivity_GeneratedInjector;
import com.cyvavia.ui.activity.CallLogDetailsActivity_GeneratedInjector;
import com.cyvavia.ui.activity.ChangePasswordActivity_GeneratedInjector;
import com.cyvavia.ui.activity.ConfirmDeleteActivity_GeneratedInjector;
import com.cyvavia.ui.activity.DeleteAccountActivity_GeneratedInjector;
import com.cyvavia.ui.activity.EditProfileActivity_GeneratedInjector;
import com.cyvavia.ui.activity.ForgotPasswordActivity_GeneratedInjector;
import com.cyvavia.ui.activity.ImageViewActivity_GeneratedInjector;
import com.cyvavia.ui.activity.LoginActivity_GeneratedInjector;
import com.cyvavia.ui.activity.MainActivity_GeneratedInjector;
import com.cyvavia.ui.activity.MessageDetailsActivity_GeneratedInjector;
import com.cyvavia.ui.activity.RegisterActivity_GeneratedInjector;
import com.cyvavia.ui.activity.SplashActivity_GeneratedInjector;
import com.cyvavia.ui.activity.SuccessScreenActivity_GeneratedInjector;
import com.cyvavia.ui.fragment.AccountFragment_GeneratedInjector;
import com.cyvavia.ui.fragment.CallLogFragment_GeneratedInjector;
import com.cyvavia.ui.fragment.ImageLogFragment_GeneratedInjector;
import com.cyvavia.ui.fragment.MessageLogFragment_GeneratedInjector;
import com.cyvavia.ui.fragment.SmartLockFragment_GeneratedInjector;
import com.cyvavia.ui.viewmodel.SnapshotViewModel_HiltModules;
import com.cyvavia.ui.viewmodel.TestViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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

public final class DemoApplication_HiltComponents {
  /**
   * A private constructor keeps this holder of nested types from being instantiated outside the
   * class.
   */
  private DemoApplication_HiltComponents() {
  }

  /**
   * Fragment subcomponent, the child of ActivityC. It inherits activity, retained and singleton
   * bindings, and only the five fragments named in its injector supertypes get inject methods
   * here.
   */
  @Subcomponent(
      modules = {
          DemoApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements AccountFragment_GeneratedInjector,
      CallLogFragment_GeneratedInjector,
      ImageLogFragment_GeneratedInjector,
      MessageLogFragment_GeneratedInjector,
      SmartLockFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Dagger implements this; the FragmentComponentBuilder contract takes the Fragment before
    // build(), which makes it a binding inside FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity subcomponent under ActivityRetainedC. Its builder modules make FragmentC and ViewC
   * its children. The entry points let FragmentComponentManager and ViewComponentManager fetch
   * those builders and let activities obtain the Hilt view model factory.
   */
  @Subcomponent(
      modules = {
          DemoApplication_HiltComponents.FragmentCBuilderModule.class,
          DemoApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AppInstructionsActivity_GeneratedInjector,
      CallActivity_GeneratedInjector,
      CallLogDetailsActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      ConfirmDeleteActivity_GeneratedInjector,
      DeleteAccountActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      ImageViewActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MessageDetailsActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SuccessScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Receives the Activity through the ActivityComponentBuilder contract before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Has no modules or injectors of its own, so it offers only what it inherits from ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same shape as ViewC, but as a child of FragmentC it also sees that fragment's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity-retained subcomponent under SingletonC. Each view model's KeyModule must be installed
   * here while its BindsModule sits in ViewModelC. That makes SnapshotViewModel and TestViewModel
   * the only Hilt view models this tree can build.
   */
  @Subcomponent(
      modules = {
          DemoApplication_HiltComponents.ActivityCBuilderModule.class,
          DemoApplication_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          SnapshotViewModel_HiltModules.KeyModule.class,
          TestViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Reached through the retained builder entry point that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service subcomponent with no modules. Its one injector is for the linphone FirebaseMessaging
   * class, which therefore sees only singleton bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseMessaging_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View model subcomponent. The providers from the BindsModules are exposed through
   * ViewModelFactoriesEntryPoint, keyed by view model class name.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SnapshotViewModel_HiltModules.BindsModule.class,
          TestViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // HiltViewModelFactory builds one of these for each view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          DemoApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          DemoApplication_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DemoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Gives FragmentComponentManager the FragmentC builder under the type
     * FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Installed in ActivityRetainedC, so activity components are created from the retained one.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Installed in ActivityC, so ViewC sees activity bindings but no fragment ones.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Installed in FragmentC, one level below where ViewC hangs.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed in SingletonC and served through the retained builder entry point.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Installed in SingletonC, so ServiceC skips every activity-level component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
     * activity or fragment bindings.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }
}
