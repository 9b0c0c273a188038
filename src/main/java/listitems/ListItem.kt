package listitems

/** An entry of the orders lists (an order, a recipient point, a banner); adapters tell them apart by type. */
interface ListItem
