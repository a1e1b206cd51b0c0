// Stands in for Realtime Database's DatabaseError (obfuscated as pd.c_2).
package pd

class c_2(val message: String)
