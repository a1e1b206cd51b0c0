/*
 * Runs one reflective call on the main thread once TamperActionHelper has posted an instance to a
 * main-looper Handler with a 15-second delay. When the seed guard holds, run resolves a class and
 * a no-argument static method from decoded names and invokes the method with no arguments. Any
 * exception from the call, including the cause unwrapped from InvocationTargetException, is
 * rethrown through sneakyThrow so checked throwables escape Runnable's signature.
 */
package br.com.calnono.security.spax.helper;

import app.loader.ReflectionHelper;
import app.loader.RandomSource;
import app.loader.StringTable;
import app.loader.SeedStore;
import app.loader.SeedUtil;
import app.loader.PcgRandom;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelayedTamperAction implements Runnable {
   @Override
   public final void run() {
      try {
         // The work runs only when 38030 modulo (cached seed XOR 0xa4c0b52) equals 1810; otherwise
         // run returns with no effect, and a zero divisor throws ArithmeticException.
         if (38030 % (SeedStore.resolveCachedInt() ^ 0xa4c0b52) == 1810) {
            int pcgValue = PcgRandom.nextInt();
            Class<?> targetClass = Class.forName(StringTable.decodeAdding("",
                    (short) (~pcgValue & ~0x7b8d | 0x7b8d & pcgValue)));
            Class<?>[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            int firstSeed = SeedUtil.nextInt();
            int firstMask = ~firstSeed & 0x40d4f1bc | 0xbf2b0e43 & firstSeed;
            int secondSeed = SeedUtil.nextInt();
            int secondMask = (~secondSeed | 0xbf2b4bb0) & (0x40d4b44f | secondSeed);
            int firstRandom = RandomSource.nextSecureInt();
            int secondRandom = RandomSource.nextSecureInt();
            Method method = targetClass.getDeclaredMethod(ReflectionHelper.deobfuscateString("",
                    (short) ((~firstMask | ~firstRandom) & (firstRandom | firstMask)),
                    (short) ((~secondMask | ~secondRandom) & (secondRandom | secondMask))), parameterTypes);

            try {
               method.setAccessible(true);
               method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
               // Rethrowing the cause surfaces the invoked method's own exception instead of the
               // reflection wrapper.
               throw e.getCause();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
