package com.velmetra.libs.calculator;

import com.velmetra.libs.expression.Token;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表达式计算器：数字、pi/e、括号、+ - * / ^、一元正负号、函数（sqrt 等）和自定义运算符 {@link Token}。
 * Token 的字段：index = 操作数个数，enabled = 左结合，length = 优先级。
 * 数字、常量或右括号后紧跟数字、常量、函数或左括号时按乘法处理（如 2π、3(4)）。
 */
public class Calculator {

    public static final int PRIORITY_ADD = 500;
    public static final int PRIORITY_MULTIPLY = 1000;
    public static final int PRIORITY_UNARY = 5000;
    public static final int PRIORITY_POWER = 10000;

    public final String expression;
    public final Map<String, Token> tokens = new HashMap<>();

    public Calculator(String expression) {
        if (expression == null || expression.trim().isEmpty()) {
            throw new IllegalArgumentException("Expression can not be empty");
        }
        this.expression = expression;
    }

    public Calculator addToken(Token token) {
        tokens.put(token.getText(), token);
        return this;
    }

    /**
     * 按调度场算法转为后缀式并求值。
     */
    public Result calculate() {
        List<Object> output = new ArrayList<>();
        Deque<Object> stack = new ArrayDeque<>();
        // 上一个元素是否为操作数（数字、常量、右括号、后缀运算符）
        boolean lastOperand = false;
        String s = expression;
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            if (Character.isDigit(c) || c == '.') {
                int start = i;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                if (i < s.length() && (s.charAt(i) == 'e' || s.charAt(i) == 'E') && i + 1 < s.length()
                        && (Character.isDigit(s.charAt(i + 1)) || ((s.charAt(i + 1) == '-' || s.charAt(i + 1) == '+')
                        && i + 2 < s.length() && Character.isDigit(s.charAt(i + 2))))) {
                    i += 2;
                    while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
                }
                if (lastOperand) pushOperator(stack, output, binary("*"));
                output.add(Double.parseDouble(s.substring(start, i)));
                lastOperand = true;
                continue;
            }
            if (Character.isLetter(c) || c == '_') {
                int start = i;
                while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
                String name = s.substring(start, i);
                if (lastOperand) pushOperator(stack, output, binary("*"));
                if (name.equals("pi") || name.equals("π")) {
                    output.add(Math.PI);
                    lastOperand = true;
                } else if (name.equals("e")) {
                    output.add(Math.E);
                    lastOperand = true;
                } else if (isFunction(name)) {
                    stack.push(name);
                    lastOperand = false;
                } else {
                    throw new IllegalArgumentException("Unknown function or variable '" + name + "'");
                }
                continue;
            }
            if (c == '(') {
                if (lastOperand) pushOperator(stack, output, binary("*"));
                stack.push('(');
                lastOperand = false;
                i++;
                continue;
            }
            if (c == ')') {
                while (!stack.isEmpty() && !(stack.peek() instanceof Character)) output.add(stack.pop());
                if (stack.isEmpty()) throw new IllegalArgumentException("Mismatched parentheses");
                stack.pop();
                if (!stack.isEmpty() && stack.peek() instanceof String) output.add(stack.pop());
                lastOperand = true;
                i++;
                continue;
            }
            Token op = findOperator(s, i, lastOperand);
            if (op == null) {
                throw new IllegalArgumentException("Unknown symbol '" + c + "' at " + i);
            }
            pushOperator(stack, output, op);
            // 后缀（左结合一元）运算符之后仍是操作数
            lastOperand = op.getIndex() == 1 && op.isEnabled() && lastOperand;
            i += op.getText().length();
        }
        while (!stack.isEmpty()) {
            Object top = stack.pop();
            if (top instanceof Character) throw new IllegalArgumentException("Mismatched parentheses");
            output.add(top);
        }
        return new Result(output);
    }

    private Token findOperator(String s, int at, boolean lastOperand) {
        Token best = null;
        for (Token token : tokens.values()) {
            if (s.startsWith(token.getText(), at) && (best == null || token.getText().length() > best.getText().length())) {
                best = token;
            }
        }
        if (best != null) return best;
        String symbol = String.valueOf(s.charAt(at));
        if (!lastOperand) {
            if (symbol.equals("-") || symbol.equals("+")) return unary(symbol);
            return null;
        }
        return "+-*/%^".contains(symbol) ? binary(symbol) : null;
    }

    private static void pushOperator(Deque<Object> stack, List<Object> output, Token op) {
        // 前缀一元运算符尚无操作数，不弹出栈中运算符
        boolean prefix = op.getIndex() == 1 && !op.isEnabled();
        while (!prefix && !stack.isEmpty() && stack.peek() instanceof Token) {
            Token top = (Token) stack.peek();
            if (op.isEnabled() ? op.getLength() <= top.getLength() : op.getLength() < top.getLength()) {
                output.add(stack.pop());
            } else {
                break;
            }
        }
        stack.push(op);
    }

    private static boolean isFunction(String name) {
        switch (name) {
            case "sqrt": case "cbrt": case "abs": case "sin": case "cos": case "tan":
            case "asin": case "acos": case "atan": case "log": case "ln": case "log10": case "log2":
            case "exp": case "floor": case "ceil":
                return true;
            default:
                return false;
        }
    }

    private static double function(String name, double x) {
        switch (name) {
            case "sqrt": return Math.sqrt(x);
            case "cbrt": return Math.cbrt(x);
            case "abs": return Math.abs(x);
            case "sin": return Math.sin(x);
            case "cos": return Math.cos(x);
            case "tan": return Math.tan(x);
            case "asin": return Math.asin(x);
            case "acos": return Math.acos(x);
            case "atan": return Math.atan(x);
            case "log": case "ln": return Math.log(x);
            case "log10": return Math.log10(x);
            case "log2": return Math.log(x) / Math.log(2);
            case "exp": return Math.exp(x);
            case "floor": return Math.floor(x);
            default: return Math.ceil(x);
        }
    }

    private static Token unary(String symbol) {
        return new Token(symbol, 1, false, PRIORITY_UNARY) {
            @Override
            public double evaluate(double... args) {
                return symbol.equals("-") ? -args[0] : args[0];
            }
        };
    }

    private static Token binary(String symbol) {
        boolean power = symbol.equals("^");
        int priority = power ? PRIORITY_POWER : ("+-".contains(symbol) ? PRIORITY_ADD : PRIORITY_MULTIPLY);
        return new Token(symbol, 2, !power, priority) {
            @Override
            public double evaluate(double... args) {
                double a = args[0], b = args[1];
                switch (symbol) {
                    case "+": return a + b;
                    case "-": return a - b;
                    case "*": return a * b;
                    case "/":
                        if (b == 0d) throw new ArithmeticException("Division by zero!");
                        return a / b;
                    case "%":
                        if (b == 0d) throw new ArithmeticException("Division by zero!");
                        return a % b;
                    default: return Math.pow(a, b);
                }
            }
        };
    }

    /** 后缀式，getValue() 求值。 */
    public static class Result {
        public final List<Object> postfix;

        public Result(List<Object> postfix) {
            this.postfix = postfix;
        }

        public double getValue() {
            Deque<Double> values = new ArrayDeque<>();
            for (Object item : postfix) {
                if (item instanceof Double) {
                    values.push((Double) item);
                } else if (item instanceof String) {
                    if (values.isEmpty()) throw new IllegalArgumentException("Invalid number of arguments");
                    values.push(function((String) item, values.pop()));
                } else {
                    Token op = (Token) item;
                    int n = op.getIndex();
                    if (values.size() < n) throw new IllegalArgumentException("Invalid number of operands");
                    double[] args = new double[n];
                    for (int k = n - 1; k >= 0; k--) args[k] = values.pop();
                    values.push(op.evaluate(args));
                }
            }
            if (values.size() != 1) throw new IllegalArgumentException("Invalid number of items on the output queue");
            return values.pop();
        }
    }
}
