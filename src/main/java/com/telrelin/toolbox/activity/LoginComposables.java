/*
 * Holds one ComposableLambda for each piece of the login screen: back icon, login and register
 * labels, and account, password and nickname placeholders. Each wraps the stateless singleton of
 * its own lambda class and is built once during class initialization, so every caller reuses the
 * same wrapper.
 */
package com.telrelin.toolbox.activity;

public final class LoginComposables {

    /**
     * composableLambdaInstance takes an integer key, tracked=false and the block; each field in
     * this class gets a different key.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1255921624, false, BackButtonLambda.instance);

    public static final androidx.compose.runtime.internal.ComposableLambda loginButtonLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1954075653, false, LoginButtonLambda.instance);

    public static final androidx.compose.runtime.internal.ComposableLambda registerButtonLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1047536750, false, RegisterButtonLambda.instance);

    public static final androidx.compose.runtime.internal.ComposableLambda accountHintLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1462472482, false, AccountHintLambda.instance);

    /**
     * Reading PasswordHintLambda.instance triggers that class's static initialization first, so
     * the wrapped block is never null here.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda passwordHintLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(291061259, false, PasswordHintLambda.instance);

    public static final androidx.compose.runtime.internal.ComposableLambda nicknameHintLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-937664950, false, NicknameHintLambda.instance);
}
