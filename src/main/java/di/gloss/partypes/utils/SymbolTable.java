/*
 * The types of the variables in scope, one map per nested scope.
 */
package di.gloss.partypes.utils;

import di.gloss.partypes.internal.InternalExpression;
import di.gloss.partypes.internal.InternalType;
import di.gloss.partypes.makers.TypeMaker;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function0;

/**
 * Setup gives each check one shared instance, so every user of the table sees the same scopes.
 */
@PluginUtil
public class SymbolTable {
	@Extension
	public FreshVariableGenerator fvg;

	@Extension
	public TypeMaker tm;

	/**
	 * push and peek work at the head of the deque, and iteration starts there, so loops below
	 * visit the innermost scope first.
	 */
	private final Deque<Map<String, InternalType>> scopes = new ArrayDeque<>();

	public SymbolTable() {
		// Opens a global scope so that put works before any beginScope; calling endScope more
		// often than beginScope leaves nothing for put to write into.
		beginScope();
	}

	public void put(String name, InternalType type) {
		// Rebinding a name in the same scope replaces its type; binding it again in an inner scope
		// shadows the outer binding until that scope ends.
		scopes.peek().put(name, type);
	}

	/** The type of the innermost binding of the name, or null. */
	public InternalType get(String name) {
		for (Map<String, InternalType> scope : scopes) {
			if (scope.containsKey(name)) {
				return scope.get(name);
			}
		}
		return null;
	}

	/**
	 * A name that is bound in several scopes appears only once in the result.
	 */
	public HashSet<String> getDomain() {
		HashSet<String> domain = new HashSet<>();
		for (Map<String, InternalType> scope : scopes) {
			domain.addAll(scope.keySet());
		}
		return domain;
	}

	/** How many scopes bind the name. */
	public int getCount(String name) {
		// For example, x bound in the global scope and again in one inner scope gives 2.
		int count = 0;
		for (Map<String, InternalType> scope : scopes) {
			if (scope.containsKey(name)) {
				count++;
			}
		}
		return count;
	}

	public void beginScope() {
		scopes.push(new HashMap<>());
	}

	public void endScope() {
		scopes.pop();
	}

	public void printTable() {
		for (Map<String, InternalType> scope : scopes) {
			for (Map.Entry<String, InternalType> e : scope.entrySet()) {
				Debugger.debug(e.getKey() + " : " + e.getValue().getBase().getClass().getSimpleName());
			}
		}
	}

	public <T> T scoped(Function0<T> f) {
		beginScope();
		// finally closes the scope even when f throws, so begin and end calls stay balanced.
		try {
			return f.apply();
		} finally {
			endScope();
		}
	}

	public <T> T scoped(String name, InternalType type, Function0<T> f) {
		return scoped(() -> {
			// The binding is added after the new scope opens, so it disappears as soon as f
			// returns.
			put(name, type);
			return f.apply();
		});
	}

	/** Runs f in a scope where the proposition holds. */
	public <T> T scoped(InternalExpression proposition, Function0<T> f) {
		// Both the binding name and the type's variable are fresh and distinct, so no lookup by a
		// protocol name finds the binding; only its proposition carries meaning.
		return scoped(fvg.fresh(), tm.refinement(fvg.fresh(), tm.INT, proposition), f);
	}
}
