/*
 * Holds the pending, active and completed lists that ComponentSource exposes, and the getters
 * return these live lists, so callers share and change the same state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashSet;

public final class ComponentRegistry implements ComponentSource {
   public final ArrayList queue = new ArrayList();
   public final ArrayList collector;
   public final ArrayList map;
   public final ArrayList providers;

   public ComponentRegistry() {
      this.collector = new ArrayList();
      this.map = new ArrayList(0);
      Iterable entries = ProviderRegistry.getProviders();
      // One DefaultProvider per registered entry; the entries only set the count, so three entries
      // give three identical providers.
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (ProviderEntry entry : (Iterable<ProviderEntry>) entries) {
         list.add(new DefaultProvider());
      }
      this.providers = list;
   }

   @Override
   public ArrayList getPending() {
      return this.queue;
   }

   @Override
   public ArrayList getActive() {
      return this.collector;
   }

   @Override
   public ArrayList getCompleted() {
      return this.map;
   }

   /**
    * Leaves providers empty; the name is not stored.
    */
   public ComponentRegistry(String name) {
      new HashSet();
      this.collector = new ArrayList();
      this.map = new ArrayList();
      this.providers = new ArrayList();
   }
}
