// Stand-in for the unknown module that provides ui.binding (no registry serves it): the view
// binding that views/BindingItemViewHolder is generic over; the project's bindings are androidx
// ViewBindings.
package ui.binding

typealias Binding = androidx.viewbinding.ViewBinding
