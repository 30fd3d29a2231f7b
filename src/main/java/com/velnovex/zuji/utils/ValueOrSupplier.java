/*
 * Returns value when it is not null and otherwise calls the supplier, throwing
 * NullPointerException if the supplier or its result is null.
 */
package com.velnovex.zuji.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.function.Supplier;

public final class ValueOrSupplier {

    @NonNull
    public static <T> T getOrSupply(@Nullable T value, @NonNull Supplier<T> supplier) {
        return value != null ? value : Objects.requireNonNull(Objects.requireNonNull(supplier, "supplier").get(),
                "supplier.get()");
    }
}
