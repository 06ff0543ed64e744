/*
 * Inflates a ViewBinding for a given class by calling the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) through reflection. inflateWithFallback first takes
 * the binding type from the class's generic superclass arguments, then tries a class name built
 * from a naming rule, and throws if neither inflates. tryInflate passes reflection errors on to
 * the caller, while inflateReflective logs them and returns null.
 */
package com.velmetra.libs.viewbinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * ViewBinding 动态加载工具。
 * <p>
 * 1. 优先通过泛型反射找到 Activity 声明的 T extends ViewBinding
 * <p>
 * 2. fallback 包名替换规则（Activity → Binding）
 */
public abstract class ViewBindingInflater {

    public static ViewBinding inflate(Class<?> activityClass, LayoutInflater inflater, ViewGroup root) {
        // These overloads never attach to the parent.
        return inflateWithFallback(activityClass, inflater, root, false);
    }

    public static ViewBinding inflate(Class<?> activityClass, LayoutInflater inflater) {
        // A null root inflates the layout without a parent.
        return inflate(activityClass, inflater, null);
    }

    // ================= 核心调度 =================

    public static ViewBinding inflateWithFallback(Class<?> clazz, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Holds only the error from the generic-type attempt.
        Throwable lastError = null;

        // ① 泛型
        Class<?> genericClass = findViewBindingType(clazz);
        if (genericClass != null) {
            try {
                return tryInflate(genericClass, inflater, parent, attachToParent);
            } catch (Throwable t) {
                lastError = t;
            }
        }

        // ② 规则 fallback
        Class<?> ruleClass = bindingByConvention(clazz);
        if (ruleClass != null) {
            try {
                return tryInflate(ruleClass, inflater, parent, attachToParent);
            } catch (Throwable ignore) {
                // 规则方式失败不覆盖泛型方式的错误
            }
        }

        // If no generic type was found, this is an IllegalStateException even when a rule class
        // existed and failed to inflate.
        throw lastError != null ? new RuntimeException("ViewBinding inflate failed: " + clazz.getName(), lastError) : new IllegalStateException("ViewBinding class not found: " + clazz.getName());

    }

    // ================= 工具方法 =================

    public static ViewBinding inflateReflective(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        ViewBinding binding = null;
        try {
            if (bindingClass != null) {
                // The null receiver in invoke works because inflate is static; any reflection
                // failure is logged and leaves binding null.
                Method inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                inflateMethod.setAccessible(true);
                binding = (ViewBinding) inflateMethod.invoke(null, inflater, parent, attachToParent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (binding == null) return null;
        return binding;
    }

    public static ViewBinding tryInflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) throws Exception {

        // getDeclaredMethod searches only the binding class itself, not its supertypes, and throws
        // NoSuchMethodException if inflate is missing there.
        Method inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);

        inflateMethod.setAccessible(true);

        return (ViewBinding) inflateMethod.invoke(null, inflater, parent, attachToParent);
    }

    /**
     * 每两个字符解码为一个字节，再逐字节链式异或还原。
     */
    public static String decodeString(String input, int key) {
        try {
            byte[] data = new byte[input.length() / 2];
            char[] chars = input.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) ((HEX.indexOf(chars[i * 2]) << 4) | HEX.indexOf(chars[i * 2 + 1]));
            }
            int saltKey = key ^ 55;
            byte prev = (byte) (data[0] ^ 87);
            data[0] = prev;
            for (int i = 1; i < data.length; i++) {
                prev = (byte) (prev ^ data[i] ^ saltKey);
                data[i] = prev;
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static final String HEX = "";

    public static Class<?> findViewBindingType(Class<?> clazz) {
        try {
            // Only the direct superclass is checked, as in a class extending
            // BaseActivity<ActivityMainBinding>.
            Type superType = clazz.getGenericSuperclass();

            if (!(superType instanceof ParameterizedType)) {
                return null;
            }

            ParameterizedType pt = (ParameterizedType) superType;

            // 取最后一个匹配的泛型参数
            Class<?> found = null;
            // Type arguments that are not plain classes, such as type variables, are skipped, and
            // the last ViewBinding subtype found wins.
            for (Type arg : Objects.requireNonNull(pt.getActualTypeArguments())) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    found = (Class<?>) arg;
                }
            }
            return found;
        } catch (Exception ignore) {
        }

        return null;
    }

    public static Class<?> bindingByConvention(Class<?> clazz) {
        try {
            String name = clazz.getName();
            // Maps the package segment ".activity." to ".databinding.".
            name = name.replace(".activity.", ".databinding.");
            String simpleName = clazz.getSimpleName();

            // Example: com.app.activity.MainActivity becomes simple name "Main" and then
            // "ActivityMainBinding".
            if (simpleName.endsWith("Activity")) {
                simpleName = simpleName.substring(0, simpleName.length() - "Activity".length());
            }
            String bindingSimpleName = "Activity" + simpleName + "Binding";

            // The text up to the last dot is the mapped package, so the example resolves
            // com.app.databinding.ActivityMainBinding; a missing class is logged and gives null.
            return Class.forName(name.substring(0, name.lastIndexOf(".")) + "." + bindingSimpleName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
