package com.teldeto.alldownloadvideos;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped root component; scoped bindings live as long as its instance.
 */
@Component
@Singleton
public abstract class AppComponent implements AppInjector, le.a_2.a_3, oe.c_2.a_2, re.a_2 {
}
