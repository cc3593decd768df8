/*
 * Multimap base that keeps each key's values in a collection made by createCollection and stored
 * in map. totalSize counts the values across all keys, and put, removeValuesForKey and clear
 * update it in step with the map. get, wrapList and the key-set and map views hand out wrappers
 * over the per-key collections.
 */
package mlkit.barcode;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

import javax.annotation.CheckForNull;

abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {

  /**
   * Maps each key to its value collection. put stores a new collection only after its first add
   * succeeds.
   */
  transient Map map;

  transient int totalSize;

  /**
   * Creates a new multimap that uses the provided map, which must be empty.
   */
  protected MapBasedMultimap(Map map) {
    if (!map.isEmpty()) throw new IllegalArgumentException();
    this.map = map;
  }

  /**
   * A key the map rejects counts as absent. The removed collection is cleared before totalSize
   * drops by its size, so wrappers that still hold it see it empty. Example: removing a key with 3
   * values from a totalSize of 10 leaves 7.
   */
  static void removeValuesForKey(MapBasedMultimap multimap, Object key) {
    Map map = multimap.map;
    Objects.requireNonNull(map);
    Object removed = null;
    try {
      removed = map.remove(key);
    } catch (ClassCastException | NullPointerException e) {
      // A key the map cannot hold has no values to remove.
    }
    Collection collection = (Collection) removed;
    if (collection != null) {
      int count = collection.size();
      collection.clear();
      multimap.totalSize -= count;
    }
  }

  abstract Collection createCollection();

  /**
   * If an existing collection refuses the value, as a set does for a duplicate, the method returns
   * false and leaves totalSize unchanged.
   */
  @Override
  public final boolean put(Object key, Object value) {
    Collection collection = (Collection) map.get(key);
    if (collection == null) {
      collection = createCollection();
      if (collection.add(value)) {
        totalSize++;
        map.put(key, collection);
        return true;
      } else {
        throw new AssertionError("New Collection violated the Collection spec");
      }
    } else if (collection.add(value)) {
      totalSize++;
      return true;
    } else {
      return false;
    }
  }

  abstract Collection wrapCollection(
      Object key, Collection collection);

  final List wrapList(
      Object key, List list, @CheckForNull ObservableList ancestor) {
    // Chooses WrappedRandomAccessList when the backing list implements RandomAccess, so callers
    // can still see that it does.
    return (list instanceof RandomAccess)
        ? new WrappedRandomAccessList(this, key, list, ancestor)
        : new WrappedList(this, key, list, ancestor);
  }

  public final Collection get(Object key) {
    Collection collection = (Collection) map.get(key);
    // An absent key gets a new, empty collection that is not put into map; only the wrapper sees
    // it.
    if (collection == null) {
      collection = createCollection();
    }
    return wrapCollection(key, collection);
  }

  @Override
  final Set createKeySet() {
    return new WrappedSet(this, map);
  }

  @Override
  final Map createAsMap() {
    return new WrappedAsMap(this, map);
  }

  public final void clear() {
    // Clear each collection, to make previously returned collections empty.
    for (Collection collection : (Collection<Collection>) map.values()) {
      collection.clear();
    }
    map.clear();
    totalSize = 0;
  }
}
