package com.telrelin.toolbox.activity;

/**
 * Each field pairs a fixed integer with a stateless singleton and false. Because the lambdas hold
 * no state, one instance serves every use.
 */
public final class LoginComposables {

    public static final j0.c_2 backButtonLambda =
        new j0.c_2(1255921624, BackButtonLambda.instance, false);

    public static final j0.c_2 loginButtonLambda =
        new j0.c_2(1954075653, LoginButtonLambda.instance, false);

    public static final j0.c_2 registerButtonLambda =
        new j0.c_2(1047536750, RegisterButtonLambda.instance, false);

    public static final j0.c_2 accountHintLambda =
        new j0.c_2(1462472482, AccountHintLambda.instance, false);

    public static final j0.c_2 passwordHintLambda =
        new j0.c_2(291061259, PasswordHintLambda.instance, false);

    public static final j0.c_2 nicknameHintLambda =
        new j0.c_2(-937664950, NicknameHintLambda.instance, false);
}
