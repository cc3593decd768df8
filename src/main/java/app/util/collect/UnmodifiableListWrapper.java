/*
 * List that passes each overridden method to a Collections.unmodifiableList view of the given
 * list. Reads reflect the backing list, and mutating methods throw UnsupportedOperationException.
 * wrap keeps a view of the caller's list, while of wraps a fixed-size list backed by the varargs
 * array.
 */
package app.util.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableListWrapper<E> implements List<E>, RandomAccess {
   /**
    * Read-only view only: changes made to the original list through other references still show up
    * here.
    */
   private final List<E> list;

   private UnmodifiableListWrapper(List<E> list) {
      this.list = Collections.unmodifiableList(list);
   }

   @NonNull
   public static <E> UnmodifiableListWrapper<E> wrap(@NonNull List<E> list) {
      return new UnmodifiableListWrapper<>(list);
   }

   @NonNull
   public static <E> UnmodifiableListWrapper<E> of(E... array) {
      // Arrays.asList is backed by the array itself, so a caller that passes an existing array
      // sees later changes to that array here.
      return wrap(Arrays.asList(array));
   }

   @Override
   public boolean add(@NonNull E e) {
      // Mutators go to the unmodifiable view and throw UnsupportedOperationException rather than
      // changing the list.
      return list.add(e);
   }

   @Override
   public boolean addAll(@NonNull Collection<? extends E> c) {
      return list.addAll(c);
   }

   @Override
   public void clear() {
      list.clear();
   }

   @Override
   public boolean contains(@Nullable Object o) {
      return list.contains(o);
   }

   @Override
   public boolean containsAll(@NonNull Collection<?> c) {
      return list.containsAll(c);
   }

   @Override
   public boolean equals(@Nullable Object o) {
      // Equality and hash follow the List contract on the contents, so a wrapper equals any list
      // holding the same elements in the same order.
      return list.equals(o);
   }

   @Override
   public @NonNull E get(int index) {
      return list.get(index);
   }

   @Override
   public int hashCode() {
      return list.hashCode();
   }

   @Override
   public int indexOf(@Nullable Object o) {
      return list.indexOf(o);
   }

   @Override
   public boolean isEmpty() {
      return list.isEmpty();
   }

   @Override
   public @NonNull Iterator<E> iterator() {
      return list.iterator();
   }

   @Override
   public int lastIndexOf(@Nullable Object o) {
      return list.lastIndexOf(o);
   }

   @Override
   public @NonNull ListIterator<E> listIterator() {
      return list.listIterator();
   }

   @Override
   public boolean remove(@Nullable Object o) {
      return list.remove(o);
   }

   @Override
   public boolean removeAll(@NonNull Collection<?> c) {
      return list.removeAll(c);
   }

   @Override
   public boolean retainAll(@NonNull Collection<?> c) {
      return list.retainAll(c);
   }

   @Override
   public @NonNull E set(int index, @NonNull E element) {
      return list.set(index, element);
   }

   @Override
   public int size() {
      return list.size();
   }

   @Override
   public @NonNull List<E> subList(int fromIndex, int toIndex) {
      // subList and the iterators come from the unmodifiable view, so they reject changes as well.
      return list.subList(fromIndex, toIndex);
   }

   @Override
   public @Nullable Object[] toArray() {
      return list.toArray();
   }

   @Override
   public void add(int index, @NonNull E element) {
      list.add(index, element);
   }

   @Override
   public boolean addAll(int index, @NonNull Collection<? extends E> c) {
      return list.addAll(index, c);
   }

   @Override
   public @NonNull ListIterator<E> listIterator(int index) {
      return list.listIterator(index);
   }

   /**
    * Also throws; Java picks this overload for an int argument and remove(Object) for a boxed
    * Integer.
    */
   @Override
   public E remove(int index) {
      return list.remove(index);
   }

   @Override
   public <T> T[] toArray(@Nullable T[] a) {
      return list.toArray(a);
   }
}
