// Stands in for an obfuscated ads-state container class; the code only holds a reference to it.
package s0

class a_2
