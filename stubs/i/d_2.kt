// Stands in for appcompat's AppCompatActivity (androidx.appcompat.app.AppCompatActivity), obfuscated as i.d_2.
package i

typealias d_2 = androidx.appcompat.app.AppCompatActivity
