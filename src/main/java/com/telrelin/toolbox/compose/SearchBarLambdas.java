/*
 * Holds the two search bar content lambdas as shared static ComposeLambdaHolder instances, each
 * keyed by a fixed integer and wrapping a singleton body.
 */
package com.telrelin.toolbox.compose;

import composable.ComposeLambdaHolder;

public final class SearchBarLambdas {
    public static final ComposeLambdaHolder clearIconLambda = new ComposeLambdaHolder(2109953750, ClearIconContent.instance, false);
    public static final ComposeLambdaHolder searchFieldLambda = new ComposeLambdaHolder(-114183397, SearchFieldContent.instance, false);
}
