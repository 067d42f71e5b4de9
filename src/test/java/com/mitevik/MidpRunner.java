package com.mitevik;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every javax.* class to the system class loader, outside the Android sandbox;
 * the J2ME bridge (javax.microedition.*) is built on Android's classes, so it must be loaded inside.
 */
public class MidpRunner extends RobolectricTestRunner {

    public MidpRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A builder seeded from Robolectric's own configuration, so every default is kept.
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Every builder field is passed through unchanged; only shouldAcquire is overridden.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // javax.microedition.* classes come into the sandbox loader; every other name
                // keeps the default answer.
                return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
            }
        };
    }
}
