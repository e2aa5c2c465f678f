/*
 * A ScopeBase over a MemberScope; DEFAULT is a shared instance built over the empty member scope.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class DefaultContext extends ScopeBase {
   public static final DefaultContext DEFAULT = new DefaultContext(MemberScope.Empty.INSTANCE);

   public DefaultContext( MemberScope holder) {
      super(holder);
   }
}
