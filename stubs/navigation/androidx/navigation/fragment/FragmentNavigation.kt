// Stand-in for navigation-fragment-ktx 2.3.5's Fragment.findNavController() (not served at that version):
// the one extension over the served NavHostFragment.findNavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
