/*
 * Holds the fully qualified MainViewModel name used as the lazy class key for BindsModule's map
 * entry. The keepFieldType field keeps a typed reference so code shrinkers retain the class that
 * the name points to.
 */
package com.dalvitor.pythiangames.data.modal;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  @SuppressWarnings("KotlinInternal")
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvitor.pythiangames.data.modal.MainViewModel";
}
