package unnamed;

public final class DefaultContext extends ScopeBase {
   public static final DefaultContext DEFAULT = new DefaultContext(EmptyScopeHolder.INSTANCE);

   public DefaultContext( Scope holder) {
      super(holder);
   }
}
